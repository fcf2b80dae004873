/*
 * Holds one named check's pass flag and detail text; ok starts false and detail empty.
 */
package seldanex.ui.hostscan;

class HostCheck {
    String name = "";
    boolean ok = false;
    String detail = "";

    HostCheck(String name){
        this.name = name;
    }

    boolean isOk() {
        return ok;
    }

    void setOk(boolean ok) {
        this.ok = ok;
    }
}
