/*
 * Each loop measures once, stores the Sample, tells every listener on the probe thread, then
 * sleeps out the rest of the second. start and stop share the volatile running flag, so a stop
 * from another thread ends the loop at its next check. A sample taken after stop sends no event.
 */
package seldanex.ui.speedtest;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import seldanex.ConnectConfig;
import seldanex.HostProbe.ProbeEvent;
import seldanex.HostProbe.ProbeListener;
import seldanex.ui.Monitor.Sample;

/**
 * Probes the host on its own thread about once a second until stopped: with speed, the bytes
 * read from host:port in about a second (KB/s); otherwise the time a TCP connect takes (ms).
 */
public class PingTask implements Runnable {
    static final int TIMEOUT = 2000;
    ConnectConfig connectConfig;
    boolean speed;
    volatile boolean running;
    volatile Sample sample;
    /**
     * Copy-on-write, so addListener may run while the probe thread iterates over the listeners.
     */
    List<ProbeListener> listeners = new CopyOnWriteArrayList<ProbeListener>();

    public PingTask(ConnectConfig connectConfig, boolean speed) {
        this.connectConfig = connectConfig;
        this.speed = speed;
    }

    public void addListener(ProbeListener listener) {
        listeners.add(listener);
    }

    public void start() {
        running = true;
        new Thread(this, speed ? "speed" : "ping").start();
    }

    public void stop() {
        running = false;
    }

    public Sample getSample() {
        return sample;
    }

    @Override
    public void run() {
        while (running) {
            InetSocketAddress address = new InetSocketAddress(connectConfig.getHost(), connectConfig.getPort());
            long begin = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(address, TIMEOUT);
                // Ping example: a connect taking 350,000 ns gives 0.35 ms.
                sample = new Sample(speed ? readSpeed(socket) : (System.nanoTime() - begin) / 1e6, null);
            } catch (IOException e) {
                // A failure keeps value 0 and sets an error built from the exception's simple name
                // and message; listeners are still told.
                sample = new Sample(0, e.getClass().getSimpleName() + ": " + e.getMessage());
            }
            if (!running) {
                break;
            }
            ProbeEvent event = new ProbeEvent(speed);
            for (ProbeListener listener : listeners) {
                listener.onProbe(event);
            }
            try {
                // Example: a 120 ms ping sleeps 880 ms, while a speed probe that already took
                // about a second sleeps 0 because of max.
                Thread.sleep(Math.max(0, 1000 - (System.nanoTime() - begin) / 1000000));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Counts the bytes read in about a second, in KB/s.
     */
    double readSpeed(Socket socket) throws IOException {
        // A host that sends nothing for 2 s makes read throw, and run turns that into an error
        // sample.
        socket.setSoTimeout(TIMEOUT);
        InputStream in = socket.getInputStream();
        byte[] buffer = new byte[64 * 1024];
        long count = 0;
        long start = System.nanoTime();
        // Reads until a second has passed or the stream ends.
        while (System.nanoTime() - start < 1000000000L) {
            int n = in.read(buffer);
            if (n < 0) {
                break;
            }
            count += n;
        }
        // Example: 5,242,880 bytes over 1.0 s gives 5120 KB/s.
        return count / 1024.0 / ((System.nanoTime() - start) / 1e9);
    }
}
