// Stand-in for the JMLink SDK (cn.jiguang.jmlinksdk): not served by any registry here and needs the vendor's servers; receives a routed link.
package cn.jiguang.jmlinksdk.api;

public interface JMLinkResponse {
    void response(JMLinkResponseObj obj);
}
