package seldanex.ui;

public class Monitor {

    /**
     * One measurement: a value (KB/s or ms), or the error that kept the probe from measuring.
     */
    public static class Sample {
        public final double value;
        public final String error;

        public Sample(double value, String error) {
            this.value = value;
            this.error = error;
        }
    }
}
