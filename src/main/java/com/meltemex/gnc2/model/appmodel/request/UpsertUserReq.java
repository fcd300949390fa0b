/*
 * Request type with no fields or methods, so it carries no data of its own.
 */
package com.meltemex.gnc2.model.appmodel.request;

public class UpsertUserReq {
}
