package go;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the gomobile runtime class go.Seq (golang.org/x/mobile): the members the generated
 * binding it.gemini.waponte.Waponte calls. The real one loads the native Go library; here the Go
 * side is a stand-in (see the README), so touch() has nothing to load and the reference table only
 * counts the Java objects that the Go side holds.
 */
public final class Seq {
    /** Implemented by Java proxies of objects that live on the Go side. */
    public interface Proxy {
        int incRefnum();
    }

    private static final Map<Integer, Proxy> refs = new HashMap<>();
    private static final Map<Integer, Integer> counts = new HashMap<>();

    private Seq() {
    }

    /** Calling it runs this class's static initialiser. */
    public static void touch() {
    }

    /** Registers the Java proxy for the Go object refnum. */
    public static synchronized void trackGoRef(int refnum, Proxy obj) {
        refs.put(refnum, obj);
        counts.putIfAbsent(refnum, 0);
    }

    /** One more Go reference to the object refnum. */
    public static synchronized void incGoRef(int refnum, Proxy obj) {
        refs.put(refnum, obj);
        counts.merge(refnum, 1, Integer::sum);
    }
}
