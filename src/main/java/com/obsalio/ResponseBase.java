package com.obsalio;

/**
 * A parsed backend answer; subclasses map the fields of their request's response.
 */
public class ResponseBase extends BaseModel {
}
