package com.meltemex.gnc2.model.appmodel;

/**
 * The page manager's texts of the push permission prompt (none is read).
 */
public class NotificationPermission {
}
