package seldanex.ui.trace;

import java.util.HashSet;

import seldanex.HostProbe;
import seldanex.ui.monitor.MonitorData;

public class HostEntry {
    String wrapCount;// 记录节点的ip
    String pings;// 记录节点的hostname
    boolean haveTryParseHostName;// 记录是否尝试获取过hostname

    boolean haveTryGetLocation;// 记录是否尝试获取过Location
    boolean timeout;
    int pendingNode;

    HostProbe.IpInfo rootNode;
    MonitorData monitorData;

    // 记录设置过的所有ip
    HashSet<String> timeoutTask = new HashSet<>();

    /**
     * Adding a value already present leaves the set unchanged.
     */
    public void addTimeoutTask(String ip){
        timeoutTask.add(ip);
    }

    /**
     * Counts distinct values ever recorded. Repeats count once and nothing is removed, so setting
     * "a", "b", then "a" gives 2.
     */
    public int getTimeoutTaskCount(){
        return timeoutTask.size();
    }

    public String getWrapCount() {
        return wrapCount;
    }

    /**
     * Keeps the latest value and also records it in timeoutTask. A null clears the field but is
     * not recorded, so it never adds to the count.
     */
    public void setWrapCount(String ip) {
        this.wrapCount = ip;
        if (ip != null){
            addTimeoutTask(ip);
        }
    }

    public String getPings() {
        return pings;
    }

    public void setPings(String hostName) {
        this.pings = hostName;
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

    public void setPendingNode(int index) {
        this.pendingNode = index;
    }

    public HostProbe.IpInfo getRootNode() {
        return rootNode;
    }

    public void setRootNode(HostProbe.IpInfo ipInfo) {
        this.rootNode = ipInfo;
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
