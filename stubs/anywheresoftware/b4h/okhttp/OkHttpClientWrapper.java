// Stand-in for B4A's OkHttp library (not served anywhere): the request that an HTTP job sends.
package anywheresoftware.b4h.okhttp;

public class OkHttpClientWrapper {
    public static class OkHttpRequest {
        public String url;
        public int timeout = 30000;

        public void InitializeGet(String url) {
            this.url = url;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public int getTimeout() {
            return timeout;
        }
    }
}
