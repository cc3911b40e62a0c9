// MainActivity loads native-lib in its static block but declares no native method, so the
// library holds nothing.
