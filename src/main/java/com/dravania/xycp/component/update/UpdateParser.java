/*
 * Lets each caller decide how the update server's reply maps onto UpdateInfo fields.
 */
package com.dravania.xycp.component.update;

/**
 * Turns the update server's reply into an UpdateInfo; supplied by the caller of UpdateChecker.
 */
public interface UpdateParser {

    /**
     * May throw or return null: UpdateChecker drops the check on a throw and treats null as no
     * update.
     */
    UpdateInfo parse(String json) throws Exception;
}
