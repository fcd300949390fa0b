/*
 * Mutable bean pairing a command string with an array of action strings.
 */
package sg.torneto.common.bean

class WebCommand {
    var cmd: String? = null
    var actions: Array<String>? = null

    constructor() {}
    constructor(cmd: String?, actions: Array<String>) {
        this.cmd = cmd
        this.actions = actions
    }
}
