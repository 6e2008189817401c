/* Part of the stand-in server (see StandInServer). */
package standin;

final class Weike {

    static void register(StandInServer server) {
    }
}
