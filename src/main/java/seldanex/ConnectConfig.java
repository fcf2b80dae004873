package seldanex;

/**
 * The host and port that the main window was started for.
 */
public class ConnectConfig {
    String host;
    int port;

    public ConnectConfig(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
