/* Part of the stand-in server (see StandInServer). */
package standin;

final class Home {

    static void register(StandInServer server) {
    }
}
