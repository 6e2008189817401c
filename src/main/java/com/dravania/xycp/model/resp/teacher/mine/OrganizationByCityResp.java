package com.dravania.xycp.model.resp.teacher.mine;

/**
 * One school (organization) of a city, from getOrganizationByCity. Callers only pass the
 * list on and read no field, so it holds none.
 */
public class OrganizationByCityResp {
}
