/*
 * Declares static native entry points into Go code reached through go.Seq, plus a proxy that
 * presents a Go object as a Listener. The static initializer calls Seq.touch and then _init, so
 * loading the class sets up the Go side before any native method runs. touch() does nothing except
 * force that load. Many methods come in pairs: the variant whose name ends in Conto takes an extra
 * long index first. Events come back as a type and a JSON string through the Listener passed to
 * start or tgStart.
 */
package it.gemini.waponte;

import go.Seq;

/**
 * Binding Java verso il codice Go (go.Seq).
 */
public abstract class Waponte
{
    /**
     * Seq.touch runs first so go.Seq is initialized before this class's own native setup in _init.
     */
    static
    {
        Seq.touch();
        _init();
    }

    /**
     * Private constructor on an abstract class, so only the static members are usable.
     */
    private Waponte()
    {
    }

    /**
     * Its body is empty; calling it only triggers class initialization and so the static block
     * above.
     */
    public static void touch()
    {
    }

    /**
     * Called only from the static initializer, once per class load.
     */
    private static native void _init();

    public static native String fileDoc(String messageId);

    public static native String fileFoto(String messageId);

    public static native String fileMio(String messageId);

    public static native String filePdf(String messageId);

    public static native String fileThumb(String messageId);

    public static native String gruppi() throws Exception;

    /**
     * Takes the same arguments as gruppi plus a long index; the other Conto variants follow the
     * same pattern beside their plain counterparts.
     */
    public static native String gruppiConto(long index) throws Exception;

    public static native void logout() throws Exception;

    public static native void logoutConto(long index) throws Exception;

    public static native String me();

    public static native String meConto(long index);

    public static native String messaggi();

    public static native void messaggiLetti(String chatJid, boolean voice);

    public static native String onWhatsApp(String phonePlus) throws Exception;

    public static native String onWhatsAppConto(long index, String phonePlus) throws Exception;

    public static native String pair(String phonePlus) throws Exception;

    public static native String pairConto(long index, String phonePlus) throws Exception;

    public static native boolean passkey();

    public static native String passkeyCode();

    public static native String passkeyCodeConto(long index);

    public static native void passkeyConfirm() throws Exception;

    public static native void passkeyConfirmConto(long index) throws Exception;

    public static native boolean passkeyConto(long index);

    public static native String passkeyOptions();

    public static native String passkeyOptionsConto(long index);

    public static native void passkeyResponse(String responseJSON) throws Exception;

    public static native void passkeyResponseConto(long index, String responseJSON) throws Exception;

    public static native String scaricaVideo(String messageId);

    public static native String scaricaVocale(String messageId);

    public static native String sendText(String chatJid, String testo) throws Exception;

    public static native String sendTextCita(String chatJid, String testo, String quotedId) throws Exception;

    public static native String sendTextContoCita(long index, String chatJid, String testo, String quotedId) throws Exception;

    public static native String sendVoice(String chatJid, byte[] audio, long seconds, byte[] waveform) throws Exception;

    public static native String sendVoiceCita(String chatJid, byte[] audio, long seconds, byte[] waveform, String quotedId) throws Exception;

    public static native String sendVoiceContoCita(long index, String chatJid, byte[] audio, long seconds, byte[] waveform, String quotedId)
            throws Exception;

    /**
     * Takes a database path and the Listener through which events are delivered as a type plus a
     * JSON string.
     */
    public static native void start(String dbPath, Listener listener) throws Exception;

    public static native void startConto(long index) throws Exception;

    public static native String status();

    public static native String statusConto(long index);

    public static native void stopConto(long index) throws Exception;

    public static native long storia(String statusDb, long readFloorMs, long nowMs) throws Exception;

    public static native long storiaConto(long index, String statusDb, long readFloorMs, long nowMs) throws Exception;

    public static native void tgAccettaQR(String loginUrl) throws Exception;

    public static native String tgChats() throws Exception;

    public static native String tgDialoghi(long limit) throws Exception;

    public static native byte[] tgFoto(String chatId, long messageId) throws Exception;

    public static native void tgLetti(String chatId, long messageId) throws Exception;

    public static native void tgLogout() throws Exception;

    public static native String tgMessaggi(String chatId, long fromMessageId) throws Exception;

    public static native void tgPassword(String password) throws Exception;

    public static native String tgResolvePhone(String phone) throws Exception;

    public static native void tgSendCode(String phoneNumber) throws Exception;

    public static native void tgSendText(String chatId, String text) throws Exception;

    public static native void tgSendTextCita(String chatId, String text, long replyToMessageId) throws Exception;

    public static native void tgSendVoice(String chatId, byte[] audio, long durationSeconds, byte[] waveform) throws Exception;

    public static native void tgSendVoiceCita(String chatId, byte[] audio, long durationSeconds, byte[] waveform, long replyToMessageId)
            throws Exception;

    public static native String tgSignIn(String code) throws Exception;

    /**
     * Takes its own Listener argument, separate from the one given to start.
     */
    public static native void tgStart(String tdlibDir, long apiId, String apiHash, Listener listener) throws Exception;

    public static native String tgStatus();

    public static native byte[] tgVideo(String chatId, long messageId) throws Exception;

    public static native byte[] tgVideoThumb(String chatId, long messageId) throws Exception;

    public static native byte[] tgVocale(String chatId, long messageId) throws Exception;

    public static native void vocaleAscoltato(String messageId);

    public static native String vocali();

    /**
     * Lets Java code call a Listener implemented in Go: refnum identifies the Go object, and
     * onEvent is native.
     */
    public static final class proxyListener implements Seq.Proxy, Listener
    {
        /**
         * Fixed for the life of this proxy and returned unchanged by incRefnum.
         */
        private final int refnum;

        @Override
        public final int incRefnum()
        {
            // Records one more use of refnum with Seq, tied to this proxy, before returning the
            // same number.
            Seq.incGoRef(refnum, this);

            return refnum;
        }

        public proxyListener(int refnum)
        {
            this.refnum = refnum;
            // Registers this proxy with Seq at creation so the Go reference stays linked to it.
            Seq.trackGoRef(refnum, this);
        }

        /**
         * Native, so the call is carried out on the Go side for the object named by refnum.
         */
        @Override
        public native void onEvent(String p0, String p1);
    }
}
