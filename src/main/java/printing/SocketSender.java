/*
 * Background thread that delivers one payload to a host and port over TCP. It writes the bytes and
 * then the paper-cut command, closing the socket on every path.
 */
package printing;

import commands.PrinterCommands;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import kotlin.jvm.internal.Intrinsics;

public final class SocketSender extends Thread {

    public final byte[] data;
    public final int port;
    public final String host;

    public SocketSender(String host, int port, byte[] data) {
        this.host = host;
        this.port = port;
        this.data = data;
    }

    @Override
    public final void run() {
        // try-with-resources closes the socket even when connecting or writing throws.
        try (Socket sock = new Socket(this.host, this.port)) {
            OutputStream oStream = sock.getOutputStream();
            Intrinsics.checkNotNullExpressionValue(oStream, "sock.outputStream");
            oStream.write(this.data);
            // The cut is written after the data so that the paper is cut below the printed
            // content.
            oStream.write(PrinterCommands.cutPaper);
            oStream.close();
            sock.close();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
