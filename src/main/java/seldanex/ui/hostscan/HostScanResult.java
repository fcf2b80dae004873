/*
 * Collects what a scan learned about one host: its current ip, a resolved name, ip info, monitor
 * data, a timeout flag, a pending-node count, and flags recording whether name parsing and
 * location lookup were tried. Setting a non-null ip also adds it to a set, so the result can
 * report how many distinct ips it has held.
 */
package seldanex.ui.hostscan;

import java.util.HashSet;

import seldanex.HostProbe;
import seldanex.ui.monitor.MonitorData;

public class HostScanResult {
    String ip;
    String hostName;
    /**
     * These record attempts, not success: each stays false until its setter runs, whether or not
     * hostName or ipInfo was ever filled.
     */
    boolean haveTryParseHostName;
    boolean haveTryGetLocation;
    boolean timeout;
    /**
     * Defaults to 0; only setPendingNode changes it.
     */
    int pendingNode;
    HostProbe.IpInfo ipInfo;
    MonitorData monitorData;

    // every ip ever assigned to this result
    HashSet<String> ips = new HashSet<>();

    public HostScanResult(){

    }

    public void addHost(String ip){
        ips.add(ip);
    }
    /**
     * Counts distinct strings, since the set drops duplicates: addHost("a") twice, then
     * setIp("b"), gives 2.
     */
    public int hostCount(){
        return ips.size();
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
        // A null ip clears the current ip but leaves the set as it is, so hostCount never drops.
        if(ip!=null){
            this.addHost(ip);
        }
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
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

    public HostProbe.IpInfo getIpInfo() {
        return ipInfo;
    }

    public void setIpInfo(HostProbe.IpInfo ipInfo) {
        this.ipInfo = ipInfo;
    }

    public MonitorData getMonitorData() {
        return monitorData;
    }

    public void setMonitorData(MonitorData monitorData) {
        this.monitorData = monitorData;
    }
}
