package seldanex.ui.hostscan;

import java.util.HashSet;

import seldanex.HostProbe;
import seldanex.ui.monitor.MonitorData;

public class HostScanResult {
    String wrapCount;
    String pings;
    boolean haveTryParseHostName;
    boolean haveTryGetLocation;
    boolean timeout;
    int pendingNode;
    HostProbe.IpInfo rootNode;
    MonitorData monitorData;

    // every ip ever assigned to this result
    HashSet<String> timeoutTask = new HashSet<>();

    public HostScanResult(){

    }

    public void addHost(String ip){
        timeoutTask.add(ip);
    }
    /**
     * Counts distinct strings, since the set drops duplicates: addHost("a") twice, then
     * setWrapCount("b"), gives 2.
     */
    public int hostCount(){
        return timeoutTask.size();
    }

    public String getWrapCount() {
        return wrapCount;
    }

    /**
     * Null clears the field but leaves the set as it is. A non-null value is also recorded as a
     * host, and an earlier value stays recorded after it is replaced.
     */
    public void setWrapCount(String wrapCount) {
        this.wrapCount = wrapCount;
        if(wrapCount!=null){
            this.addHost(wrapCount);
        }
    }

    public String getPings() {
        return pings;
    }

    public void setPings(String pings) {
        this.pings = pings;
    }

    public boolean isHaveTryParseHostName() {
        return haveTryParseHostName;
    }

    public void setHaveTryParseHostName(boolean haveTryParseHostName) {
        this.haveTryParseHostName = haveTryParseHostName;
    }

    public boolean isHaveTryGetLocation() {
        return haveTryGetLocation;
    }

    public void setHaveTryGetLocation(boolean haveTryGetLocation) {
        this.haveTryGetLocation = haveTryGetLocation;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    public int getPendingNode() {
        return pendingNode;
    }

    public void setPendingNode(int pendingNode) {
        this.pendingNode = pendingNode;
    }

    public HostProbe.IpInfo getRootNode() {
        return rootNode;
    }

    public void setRootNode(HostProbe.IpInfo rootNode) {
        this.rootNode = rootNode;
    }

    /**
     * Returns monitorData as stored by setMonitorData.
     */
    public MonitorData getTimeoutTask() {
        return monitorData;
    }

    public void setMonitorData(MonitorData monitorData) {
        this.monitorData = monitorData;
    }
}
