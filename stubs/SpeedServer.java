/*
 * Stand-in for the remote host's side of the speed test, which is not part of this project.
 * Run: java stubs/SpeedServer.java PORT
 * It listens on PORT and sends each connection a continuous stream of bytes until the client
 * closes it; the ping probe only times the connect.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class SpeedServer {
    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
        while (true) {
            final Socket socket = server.accept();
            new Thread(() -> {
                byte[] buffer = new byte[64 * 1024];
                try (Socket client = socket; OutputStream out = client.getOutputStream()) {
                    while (true) {
                        out.write(buffer);
                    }
                } catch (IOException e) {
                    // the client closed the connection
                }
            }).start();
        }
    }
}
