/*
 * Bridges the ComposeTestRule wait functions. Each defaulted variant takes a mask whose bit for
 * the timeout parameter replaces timeoutMillis with 1000 ms. Each also rejects a non-null
 * superCall before waiting. The description variants forward to waitUntil without the description
 * text.
 */
package androidx.compose.ui.test.junit4

import androidx.compose.ui.test.SemanticsMatcher

// Bridges that fill in the default timeout of the ComposeTestRule wait functions.

@Throws(InterruptedException::class)
fun ComposeTestRule.waitUntilIgnoringDescription(
  conditionDescription: String,
  timeoutMillis: Long,
  condition: () -> Boolean
) {
  // conditionDescription is dropped, so it never shows up in a timeout failure.
  this.waitUntil(timeoutMillis, condition)
}

@Throws(InterruptedException::class)
fun ComposeTestRule.waitUntilWithDescription(
  conditionDescription: String,
  timeoutMillis: Long,
  condition: () -> Boolean
) {
  // Forwards to the function above, so the description is discarded here as well.
  this.waitUntilIgnoringDescription(conditionDescription, timeoutMillis, condition)
}

@Throws(InterruptedException::class)
fun ComposeTestRule.waitUntilWithDefaults(
  timeoutMillis: Long,
  condition: () -> Boolean,
  mask: Int,
  superCall: Any?
) {
  // Only a null superCall is accepted. Any other value throws before any waiting starts.
  if (superCall != null) {
    throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: waitUntil")
  }
  // Bit value 1 marks timeoutMillis, the first parameter, as defaulted. A mask of 1 waits 1000 ms
  // whatever timeoutMillis holds, while a mask of 0 uses the passed value.
  this.waitUntil(if ((mask and 1) != 0) 1_000L else timeoutMillis, condition)
}

@Throws(InterruptedException::class)
fun ComposeTestRule.waitUntilDescribedWithDefaults(
  conditionDescription: String,
  timeoutMillis: Long,
  condition: () -> Boolean,
  mask: Int,
  superCall: Any?
) {
  if (superCall != null) {
    throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: waitUntil")
  }
  // The timeout is the second parameter here, so its flag is bit value 2. Bit 1 belongs to
  // conditionDescription.
  this.waitUntil(conditionDescription, if ((mask and 2) != 0) 1_000L else timeoutMillis, condition)
}

@Throws(InterruptedException::class)
fun ComposeTestRule.waitUntilAtLeastOneExistsWithDefaults(
  matcher: SemanticsMatcher,
  timeoutMillis: Long,
  mask: Int,
  superCall: Any?
) {
  if (superCall != null) {
    throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: waitUntilAtLeastOneExists")
  }
  // Bit value 1 belongs to matcher, so a mask of 2 or 3 applies the 1000 ms default.
  this.waitUntilAtLeastOneExists(matcher, if ((mask and 2) != 0) 1_000L else timeoutMillis)
}

@Throws(InterruptedException::class)
fun ComposeTestRule.waitUntilDoesNotExistWithDefaults(
  matcher: SemanticsMatcher,
  timeoutMillis: Long,
  mask: Int,
  superCall: Any?
) {
  if (superCall != null) {
    throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: waitUntilDoesNotExist")
  }
  this.waitUntilDoesNotExist(matcher, if ((mask and 2) != 0) 1_000L else timeoutMillis)
}

@Throws(InterruptedException::class)
fun ComposeTestRule.waitUntilExactlyOneExistsWithDefaults(
  matcher: SemanticsMatcher,
  timeoutMillis: Long,
  mask: Int,
  superCall: Any?
) {
  if (superCall != null) {
    throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: waitUntilExactlyOneExists")
  }
  this.waitUntilExactlyOneExists(matcher, if ((mask and 2) != 0) 1_000L else timeoutMillis)
}

@Throws(InterruptedException::class)
fun ComposeTestRule.waitUntilNodeCountWithDefaults(
  matcher: SemanticsMatcher,
  count: Int,
  timeoutMillis: Long,
  mask: Int,
  superCall: Any?
) {
  if (superCall != null) {
    throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: waitUntilNodeCount")
  }
  // count takes bit value 2, so the timeout is bit value 4. For example, a mask of 6 still waits
  // 1000 ms.
  this.waitUntilNodeCount(matcher, count, if ((mask and 4) != 0) 1_000L else timeoutMillis)
}
