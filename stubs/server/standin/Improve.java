/* Part of the stand-in server (see StandInServer). */
package standin;

final class Improve {

    static void register(StandInServer server) {
    }
}
