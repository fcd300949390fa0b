/*
 * Declares an empty class that holds no state and no behaviour.
 */
package androidx.compose.ui.test.junit4

public class ComposeTestRuleDefaults {

}
