package go.waponte.gojni;

public final class R {
    private R() {}
}
