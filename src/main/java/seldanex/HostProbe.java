package seldanex;

/**
 * Types shared by the host probes and the host records.
 */
public class HostProbe {

    /**
     * Told each time a probe has a new sample.
     */
    public interface ProbeListener {
        void onProbe(ProbeEvent event);
    }

    /**
     * Says which kind of probe has a new sample: speed or ping.
     */
    public static class ProbeEvent {
        boolean speed;

        public ProbeEvent(boolean speed) {
            this.speed = speed;
        }

        public boolean isSpeed() {
            return speed;
        }
    }

    /**
     * Where an ip is; the host records only store it.
     */
    public static class IpInfo {
    }
}
