package stubs.printers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN for a network (kitchen) receipt printer, which can't be had here: a TCP listener on
 * 127.0.0.1 (port 0 picks a free one) that keeps the bytes of each connection, the way a raw
 * port-9100 printer takes print jobs. The app reaches it through its kitchen printer settings
 * (IP 127.0.0.1 and this port).
 */
public final class NetworkPrinterStandIn implements AutoCloseable {
    private final ServerSocket server;
    /** One entry per finished connection: everything it sent. */
    public final List<byte[]> jobs = Collections.synchronizedList(new ArrayList<>());

    public NetworkPrinterStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept(); InputStream in = socket.getInputStream()) {
                    ByteArrayOutputStream job = new ByteArrayOutputStream();
                    in.transferTo(job);
                    jobs.add(job.toByteArray());
                } catch (IOException closed) {
                    return;
                }
            }
        }, "network-printer");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

}
