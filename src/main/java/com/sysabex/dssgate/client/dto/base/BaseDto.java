package com.sysabex.dssgate.client.dto.base;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

import java.io.Serializable;

/**
 * Base of every request and response of the login service. The objects travel in Bundles as
 * Serializable, and Jackson reads and writes their fields directly, so a DTO carries only the
 * setters or getters its callers use.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class BaseDto implements Serializable {
    private static final long serialVersionUID = 1L;
}
