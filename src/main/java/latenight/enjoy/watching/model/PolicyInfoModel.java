/*
 * Getter-only mirror of the policy response; obj can be null, as in an answer with a code other
 * than 200.
 */
package latenight.enjoy.watching.model;

/**
 * The answer of api/getPolicyInfo: code 200 with the page's path in obj.pageUrl.
 */
public class PolicyInfoModel {

    private int code;
    private Obj obj;

    public int getCode() {
        return code;
    }

    public Obj getObj() {
        return obj;
    }

    public static class Obj {

        private String pageUrl;

        public String getPageUrl() {
            return pageUrl;
        }
    }
}
