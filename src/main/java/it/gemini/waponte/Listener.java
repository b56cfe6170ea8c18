package it.gemini.waponte;

/**
 * Ricevitore degli eventi inviati dal lato Go: `type` è il tipo
 * dell'evento, `dataJSON` il suo contenuto.
 *
 */
public interface Listener
{
    /**
     * Passed to start and tgStart; proxyListener implements it for objects held on the Go side.
     */
    void onEvent(String type, String dataJSON);
}
