/* Part of the stand-in server (see StandInServer). */
package standin;

final class Pages {

    static void register(StandInServer server) {
    }
}
