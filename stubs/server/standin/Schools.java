/* Part of the stand-in server (see StandInServer). */
package standin;

final class Schools {

    static void register(StandInServer server) {
    }
}
