/*
 * Plain mutable holder with empty or zero defaults and no Gson name mappings.
 */
package com.galverel.protracker.model

class UserInfo {
    var id: String=""
    var _id:Int=0
    var name: String=""
    var job: String=""
    var createdAt: String=""
}
