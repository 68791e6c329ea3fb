/*
 * Mutable error holder whose fields start at 0 and an empty string, never null.
 */
package com.galverel.protracker.repository.networkoperator

class ErrorModel {

        var error_code = 0

        var error_message = ""

}
