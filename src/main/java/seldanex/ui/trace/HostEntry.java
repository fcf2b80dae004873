/*
 * Holds the state of one trace entry: its current ip, every distinct non-null ip it has been
 * given, lookup results, and flags that record whether the hostname and location lookups were
 * tried. The ip set grows through setIp and addHost, so getHostCount counts unique addresses
 * rather than calls.
 */
package seldanex.ui.trace;

import java.util.HashSet;

import seldanex.HostProbe;
import seldanex.ui.monitor.MonitorData;

public class HostEntry {
    String ip;// 记录节点的ip
    String hostName;// 记录节点的hostname
    boolean haveTryParseHostName;// 记录是否尝试获取过hostname

    boolean haveTryGetLocation;// 记录是否尝试获取过Location
    boolean timeout;
    int pendingNode;

    /**
     * Null until setIpInfo is called, like monitorData.
     */
    HostProbe.IpInfo ipInfo;
    MonitorData monitorData;

    // 记录设置过的所有ip
    HashSet<String> ips = new HashSet<>();

    /**
     * Adds to the set without changing the current ip field, and an address already present is
     * ignored.
     */
    public void addHost(String ip){
        ips.add(ip);
    }

    /**
     * Counts distinct addresses, so setting a, b, then a again gives 2.
     */
    public int getHostCount(){
        return ips.size();
    }

    public String getIp() {
        return ip;
    }

    /**
     * Keeps the latest value and also records it in ips. A null clears the field but is
     * not recorded, so it never adds to the count.
     */
    public void setIp(String ip) {
        this.ip = ip;
        if (ip != null){
            addHost(ip);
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

    public boolean isTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    public int getPendingNode() {
        return pendingNode;
    }

    /**
     * The given index is stored as-is, with no range check.
     */
    public void setPendingNode(int index) {
        this.pendingNode = index;
    }

    public HostProbe.IpInfo getIpInfo() {
        return ipInfo;
    }

    public void setIpInfo(HostProbe.IpInfo ipInfo) {
        this.ipInfo = ipInfo;
    }

    public boolean isHaveTryGetLocation() {
        return haveTryGetLocation;
    }

    public void setHaveTryGetLocation(boolean haveTryGetLocation) {
        this.haveTryGetLocation = haveTryGetLocation;
    }

    public MonitorData getMonitorData() {
        return monitorData;
    }

    public void setMonitorData(MonitorData monitorData) {
        this.monitorData = monitorData;
    }
}
