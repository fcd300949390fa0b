package com.meltemex.gnc2.deeplink

/**
 * Represents a base deeplink action,
 * by implementing this interface to your deeplink class, you guarantee that Router can handle this deeplink.
 */
interface IAction
