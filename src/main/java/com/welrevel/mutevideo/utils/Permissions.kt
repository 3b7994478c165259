package com.welrevel.mutevideo.utils

/**
 * permission_name is the manifest permission string; permission_action is the text joined into the
 * rationale message.
 */
class Permissions(var permission_name: String, var permission_action: String)
