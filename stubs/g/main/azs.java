package g.main;

/**
 * Stand-in: GameSdkConfig.setUniqueId runs azs.Jj() once a new unique id is stored. What it does
 * belongs to SDK modules that are not part of this project, so here it does nothing.
 */
public class azs {

    public static void Jj() {
    }
}
