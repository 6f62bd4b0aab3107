package latenight.enjoy.watching.model;

/**
 * The distribution channel that the policy request names.
 */
public class ChannelIdConfig {

    public static String getValue() {
        return "official";
    }
}
