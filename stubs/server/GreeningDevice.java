/*
 * Stand-in for the smart-greening controller (a TCP device at a fixed address in
 * WisdomGreeningDetailActivity), which can't be had: a TCP server on 127.0.0.1. start() points the
 * app at it through the system property greening.device (http.ServerSetting.device). Each message the
 * app writes is one query. Its first 10 bytes are the address header, then comes the frame 5A <command> <channel> ... A5. The
 * answer is the header, then the frame 5A <command> <channel> <temperature> <humidity> <watering>
 * <fertilizing> <spraying> <audio>, padded with FF to 27 bytes and ending A5.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GreeningDevice {

    private static final int HEADER = 10;
    private static final int FRAME = 27;

    private final ServerSocket server;
    private final List<byte[]> queries = Collections.synchronizedList(new ArrayList<byte[]>());
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<Socket>());
    /** Sensor readings (°C, %) and the four outputs (watering, fertilizing, spraying, audio: 0 off, 1 on). */
    public volatile int temperature = 26;
    public volatile int humidity = 55;
    public final int[] outputs = new int[4];

    private GreeningDevice() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
    }

    public static GreeningDevice start() {
        try {
            final GreeningDevice d = new GreeningDevice();
            Thread t = new Thread(d::accept, "greening-device");
            t.setDaemon(true);
            t.start();
            System.setProperty("greening.device", "127.0.0.1:" + d.server.getLocalPort());
            return d;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() throws IOException {
        System.clearProperty("greening.device");
        server.close();
        synchronized (clients) {
            for (Socket c : clients) c.close();
        }
    }

    /** The queries received so far, as bytes. */
    public List<byte[]> queries() {
        synchronized (queries) {
            return new ArrayList<>(queries);
        }
    }

    private void accept() {
        try {
            while (true) {
                final Socket client = server.accept();
                clients.add(client);
                Thread t = new Thread(() -> serve(client), "greening-device-client");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    private void serve(Socket client) {
        try (InputStream in = client.getInputStream(); OutputStream out = client.getOutputStream()) {
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                byte[] query = Arrays.copyOf(buf, n);
                queries.add(query);
                if (query.length < HEADER + 3 || (query[HEADER] & 0xff) != 0x5A) continue;
                out.write(answer(query));
                out.flush();
            }
        } catch (IOException closed) {
            // the app or stop() closed it
        }
    }

    byte[] answer(byte[] query) {
        ByteArrayOutputStream a = new ByteArrayOutputStream();
        a.write(query, 0, HEADER);
        byte[] frame = new byte[FRAME];
        Arrays.fill(frame, (byte) 0xFF);
        frame[0] = 0x5A;
        frame[1] = query[HEADER + 1];
        frame[2] = query[HEADER + 2];
        frame[3] = (byte) temperature;
        frame[4] = (byte) humidity;
        for (int i = 0; i < outputs.length; i++) frame[5 + i] = (byte) outputs[i];
        frame[FRAME - 1] = (byte) 0xA5;
        a.write(frame, 0, FRAME);
        return a.toByteArray();
    }
}
