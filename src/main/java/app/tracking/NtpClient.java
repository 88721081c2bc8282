package app.tracking;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

/**
 * A small SNTP client: asks a time server once and keeps the offset between its clock and the
 * device clock, so the server time can be read afterwards.
 */
public class NtpClient {
    private static final long SECONDS_1900_TO_1970 = 2208988800L;
    private static volatile long offsetMillis = 0L;
    private static volatile boolean synced = false;
    private static volatile boolean logging = false;

    private String host;
    private int connectTimeout = 5000;
    private int readTimeout = 5000;
    private Context context;

    public static NtpClient builder() {
        return new NtpClient();
    }

    public NtpClient host(String host) {
        this.host = host;
        return this;
    }

    public NtpClient connectTimeout(int millis) {
        this.connectTimeout = millis;
        return this;
    }

    public NtpClient readTimeout(int millis) {
        this.readTimeout = millis;
        return this;
    }

    public NtpClient context(Context context) {
        this.context = context;
        return this;
    }

    public static void enableLogging() {
        logging = true;
    }

    public static boolean isSynced() {
        return synced;
    }

    public static Date getServerDate() {
        return new Date(System.currentTimeMillis() + offsetMillis);
    }

    /**
     * One SNTP request (version 3, client mode); the offset is the server's transmit time minus the
     * device time halfway through the round trip.
     */
    public void sync() throws java.io.IOException {
        byte[] buffer = new byte[48];
        buffer[0] = 0x1b;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(connectTimeout + readTimeout);
            InetAddress address = InetAddress.getByName(host);
            long requestTime = System.currentTimeMillis();
            socket.send(new DatagramPacket(buffer, buffer.length, address, 123));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();
            long seconds = readUnsigned32(buffer, 40) - SECONDS_1900_TO_1970;
            long fraction = readUnsigned32(buffer, 44);
            long serverTime = seconds * 1000L + fraction * 1000L / 0x100000000L;
            offsetMillis = serverTime - (requestTime + responseTime) / 2;
            synced = true;
            if (logging) {
                Logger.logInfoTagged("NtpClient", "synced with " + host + ", offset " + offsetMillis + " ms");
            }
        }
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }
}
