/*
 * Implements the client side of WebSocket over TLS. connect opens TCP, upgrades to TLS, matches
 * the certificate to the host, sends the HTTP upgrade request and requires a 101 status line, then
 * starts a thread running readLoop. readLoop decodes frames, answers pings and close frames
 * through sendFrame, joins fragments and gives each complete message to the FrameListener, which
 * gets onClose when the loop ends. The socket, the streams and the closed flag are shared between
 * the caller's thread and the reader thread. sendFrame is synchronized so replies from the reader
 * and sendText calls do not interleave. connect must finish before sending, because output is null
 * until then.
 */
package it.gemini.ponte;

import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;

/**
 * Client WebSocket minimale su socket SSL: handshake HTTP e framing
 * scritti a mano.
 *
 */
public final class WebSocketClient
{

    /* Receives text messages and close events */
    public interface FrameListener
    {
        /**
         * Called on the reader thread with each complete message decoded as UTF-8; readLoop
         * catches and drops anything it throws, so the loop keeps going.
         */
        public void onMessage(String message) throws IOException, JSONException;

        /**
         * Called at most once per readLoop run, after the socket is closed; code is -1 when no
         * close frame carried a code, and reason may hold an I/O error message.
         */
        public void onClose(int code, String reason);
    }

    /**
     * Set only after the hostname check passes; close() closes it.
     */
    public Socket socket;
    public OutputStream output;
    public InputStream input;
    /**
     * Volatile because close() may set it on one thread while the reader thread tests it in
     * readLoop's loop condition; the shown code never resets it.
     */
    public volatile boolean closed;
    /**
     * Supplies the handshake key and the fresh mask for every outgoing frame.
     */
    public final SecureRandom random = new SecureRandom();

    /* Opens the TLS connection and performs the WebSocket handshake */
    public void connect(String urlString, final int timeoutMs, final FrameListener listener) throws IOException
    {
        final URI uri = URI.create(urlString);
        final String host = uri.getHost();
        final int port = uri.getPort() > 0 ? uri.getPort() : 443; // default HTTPS port

        Socket tcp = new Socket();
        // timeoutMs bounds this connect and, through setSoTimeout, each blocking read during the
        // TLS and HTTP handshakes.
        tcp.connect(new InetSocketAddress(host, port), timeoutMs);
            
        // Turns off Nagle's algorithm so small frames such as pongs are sent without delay.
        tcp.setTcpNoDelay(true);

        SSLSocketFactory factory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        SSLSocket ssl = null;
        try
        {
            // autoClose is true, so closing the SSLSocket also closes tcp; that is why only one of
            // them is closed on failure.
            ssl = (SSLSocket) factory.createSocket(tcp, host, port, true);
            ssl.setSoTimeout(timeoutMs);
            ssl.startHandshake();
        }
        catch (IOException e)
        {
            // ssl is null only when createSocket itself failed, so the plain socket must then be
            // closed or it would leak.
            if (ssl != null)
                ssl.close();
            else
                tcp.close();

            throw e;
        }

        /* Verify that host and cert are valid (security) */
        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
        // The session certificate is matched against host before any request bytes are written; on
        // a mismatch the socket is closed and connect fails.
        if (!hv.verify(host, ssl.getSession()))
        {
            ssl.close();

            throw new IOException("certificato non valido per " + host);
        }

        socket = ssl;
        // Buffered because the header reader and readLoop pull single bytes with read().
        input = new BufferedInputStream(ssl.getInputStream(), 16384);
        output = ssl.getOutputStream()
        ;
        /*
         * The WebSocket handshake is simply HTTP request and response!
         *
         */
        byte[] keyBytes = new byte[16];
        // Sixteen random bytes, Base64-encoded, form the Sec-WebSocket-Key; the
        // Sec-WebSocket-Accept reply is not checked, only the status line.
        random.nextBytes(keyBytes);
        
        // Builds the request target from the raw path and query so percent-escapes go out
        // unchanged, e.g. /ws?key=a%20b.
        String path = uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
        String request = "GET " + path + " HTTP/1.1\r\n" + "Host: " + host + "\r\n" + "Upgrade: websocket\r\n" + "Connection: Upgrade\r\n" + "Sec-WebSocket-Key: " + Base64.encodeToString(keyBytes, Base64.NO_WRAP) + "\r\n" + "Sec-WebSocket-Version: 13\r\n" + "User-Agent: gateway-assistant-live\r\n" + "\r\n";
        output.write(request.getBytes("UTF-8"));
        output.flush();

        /*
         * Read the HTTP response headers up to the empty line
         * (at most 16 KiB).
         *
         */
        StringBuilder response = new StringBuilder();
        // Counts line feeds in a row while ignoring carriage returns, so the blank line that ends
        // the headers (\r\n\r\n) brings it to 2.
        int crlf = 0;

        int b;
        // Each byte is appended as one char, which is exact for ASCII headers; end of stream also
        // ends the loop.
        while ((b = input.read()) >= 0)
        {
            response.append((char) b);

            if (b == '\n')
            {
                crlf++;

                if (crlf == 2)
                    break;
            }
            else if (b != '\r')
            {
                // Any byte other than \r or \n restarts the count, so a single line end between
                // two header lines never stops the loop.
                crlf = 0;
            }

            // The cap keeps a server that never sends a blank line from growing the buffer without
            // bound; the status check still runs on what was read.
            if (response.length() > 16384)
                break;
        }

        String statusLine = response.toString();
        // Only an HTTP/1.1 101 response counts as an upgrade; any other status, or a truncated
        // response, makes connect fail.
        if (!statusLine.startsWith("HTTP/1.1 101"))
        {
            String status = statusLine.split("\r\n", 2)[0];

            /* Read a short part of the error body, if any */
            String body = "";
            try
            {
                // The short timeout keeps connect from hanging on the error body; it is one read
                // of at most 600 bytes, and any failure leaves body empty.
                ssl.setSoTimeout(2000);

                byte[] buf = new byte[600];
                int got = input.read(buf);
                if (got > 0)
                    body = new String(buf, 0, got, "UTF-8");
            }
            catch (Exception e)
            {
            }
            
            // Closes ssl through the socket field set above and marks this client closed.
            close();
            
            throw new IOException("Live: " + status + (body.length() > 0 ? " " + body : ""));
        }

        /* No read timeout once the connection is upgraded */
        ssl.setSoTimeout(0);
        
        /* Read frames on a dedicated thread */
        Thread readThread = new Thread(new Runnable()
        {

            @Override
            public void run()
            {
                // Runs until the connection ends; the thread is not kept, so a caller stops it
                // only through close(), which makes the blocked read throw.
                readLoop(listener);
            }
        }, "live-ws");
        readThread.start();
    }

    /* Closes the socket, only once */
    public void close()
    {
        if (closed)
            return;

        // closed is set before the socket is closed, so readLoop, whose read then fails, treats
        // the IOException as a local close and not as an error.
        closed = true;
        try
        {
            // socket is still null if connect failed before verification, for example during the
            // TLS handshake.
            if (socket != null)
                socket.close();
        }
        catch (Exception e)
        {
        }
    }

    /* Reads frames until a close frame, an error or a local close */
    public final void readLoop(FrameListener listener)
    {
        // Collects fragment payloads across frames until a frame with FIN set completes the
        // message.
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        // Stays -1 unless a close frame with at least two payload bytes arrives.
        int closeCode = -1;
        String closeReason = "";
        
        left:
        while (!closed)
        {
            try
            {
                int b0 = input.read();
                int b1 = input.read();
                // End of stream on the two header bytes ends the loop as a remote close with no
                // code.
                if (b0 < 0 || b1 < 0)
                    break;
                
                boolean fin = (b0 & 0x80) != 0;
                // Any opcode other than close, ping and pong, including continuation, text and
                // binary, is treated below as message data.
                int opcode = b0 & 0x0F;

                long payloadLen;
                payloadLen = b1 & 0x7F;
                // 126 means a 16-bit big-endian length follows, e.g. bytes 0x01 0x00 give 256; 127
                // means an 8-byte length follows.
                if (payloadLen == 126)
                {
                    // Java evaluates operands left to right, so the first read is the high byte.
                    payloadLen = (input.read() << 8) | input.read();
                }
                else if (payloadLen == 127)
                {
                    payloadLen = 0;
                    for (int i = 0; i < 8; i++) payloadLen = payloadLen << 8 | input.read();
                }

                byte[] mask = null;
                // The mask bit decides whether four key bytes follow the length.
                if ((b1 & 0x80) != 0)
                {
                    mask = new byte[4];
                    readFully(mask, 4);
                }
                
                // A negative value comes from an 8-byte length with its top bit set; the cap (32
                // << 20 = 33554432) keeps the int cast below exact and the allocation bounded.
                if (payloadLen < 0 || payloadLen > (32 << 20)) // at most 32 MiB per frame
                    throw new IOException("frame troppo grande");

                /* Payload */
                byte[] lenPayload = new byte[(int) payloadLen];
                // Blocks until the whole payload is in, since reads have no timeout after the
                // upgrade.
                readFully(lenPayload, lenPayload.length);

                // Byte i is XORed with key byte i mod 4.
                if (mask != null)
                    for (int i = 0; i < lenPayload.length; i++) lenPayload[i] ^= mask[i & 3];

                if (opcode == 0x8)
                {
                    // Close frame
                    if (lenPayload.length >= 2)
                    {
                        // Big-endian code, e.g. 0x03 0xE8 gives 1000.
                        closeCode = ((lenPayload[0] & 0xFF) << 8) | (lenPayload[1] & 0xFF);
                    }

                    closeReason = lenPayload.length > 2 ? new String(lenPayload, 2, lenPayload.length - 2, "UTF-8") : "";

                    /*
                     * Echo the close code back to confirm the close.
                     *
                     */
                    try
                    {
                        // A failed echo is ignored because the loop ends anyway; a close frame
                        // without a code is answered with an empty payload.
                        sendFrame(0x8, lenPayload.length >= 2 ? new byte[]
                                { lenPayload[0], lenPayload[1] } : new byte[0]);
                    }
                    catch (Exception e)
                    {
                    }

                    break left;
                }
                else if (opcode == 0x9)
                {
                    // Ping: answer with a pong carrying the same payload
                    sendFrame(0xA, lenPayload);
                    
                    // Control frames can arrive between fragments, and continue leaves the partial
                    // message in the buffer.
                    continue;
                }
                else if (opcode == 0xA)
                {
                    // Pong: ignored
                    continue;
                }
                
                // Accumulate fragments until the final one
                message.write(lenPayload);

                if (!fin)
                    continue;

                // Every complete message is decoded as UTF-8 whatever its opcode, then the buffer
                // is cleared for the next one.
                String json = message.toString("UTF-8");
                message.reset();
                
                try
                {
                    // Listener failures, including runtime errors, are swallowed so that one bad
                    // message does not end the connection.
                    listener.onMessage(json);
                }
                catch (Throwable ignored)
                {
                }
            }
            catch (IOException e)
            {
                // After a local close the read error is expected, so its message is not kept as
                // the reason.
                if (!closed)
                    closeReason = String.valueOf(e.getMessage());
                
                break;
            }
        }
        
        // Captured before close(), which always leaves closed true, to tell a local close from a
        // remote close or an error.
        boolean byUs = closed;
        
        // Makes sure the socket is closed on every exit path.
        close();
        
        /* Report the close, unless it was a local close without a close code */
        if (!byUs || closeCode > 0)
            listener.onClose(closeCode, closeReason);
    }

    /* Sending masked frames up to the server */
    public final synchronized void sendFrame(int opcode, byte[] lenPayload) throws IOException
    {
        // output is set only in connect, so sending before connect fails here.
        if (output == null)
            throw new IOException("non collegato");
        
        int len = lenPayload.length;
        byte[] header;
        // Header size follows the length: below 126 it takes one length byte, e.g. 100 gives
        // 0x80|100; up to 65535 it takes marker 126 (0xFE with the mask bit) and two bytes; above
        // that it takes 0xFF and eight bytes.
        if (len < 126)
        {
            header = new byte[]
                    { (byte) (0x80 | opcode), (byte) (0x80 | len) };
        }
        else if (len < 65536)
        {
            header = new byte[]
                    { (byte) (0x80 | opcode), (byte) 0xFE, (byte) (len >> 8), (byte) len };
        }
        else
        {
            header = new byte[10];
            header[0] = (byte) (0x80 | opcode);
            header[1] = (byte) 0xFF;
            for (int i = 0; i < 8; i++) header[9 - i] = (byte) ((long) len >> (8 * i));
        }
        
        // Every outgoing frame gets a fresh random mask, matching the mask bit set in every header
        // above.
        byte[] mask = new byte[4];
        random.nextBytes(mask);
        // The whole frame is built in one array and written at once, so concurrent senders,
        // serialized by synchronized, never interleave bytes.
        byte[] frame = new byte[header.length + 4 + len];
        System.arraycopy(header, 0, frame, 0, header.length);
        System.arraycopy(mask, 0, frame, header.length, 4);
        for (int i = 0; i < len; i++) frame[header.length + 4 + i] = (byte) (lenPayload[i] ^ mask[i & 3]);
        
        output.write(frame);
        output.flush();
    }

    /* Reads exactly n bytes into out */
    public final void readFully(byte[] out, int n) throws IOException
    {
        int got = 0;
        while (got < n)
        {
            // read may return fewer bytes than asked, so the loop runs until n bytes are in; end
            // of stream throws instead of returning a short buffer.
            int r = input.read(out, got, n - got);
            if (r < 0)
                throw new IOException("collegamento chiuso");
            
            got += r;
        }
    }

    /* Sends a text frame */
    public void sendText(String text) throws IOException
    {
        // Sent as one unfragmented text frame (opcode 1) of UTF-8 bytes.
        sendFrame(0x1, text.getBytes("UTF-8"));
    }
}
