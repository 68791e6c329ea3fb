package com.galverel.protracker.ui.dashboard.ui.dept20.pojo

/**
 * Reply of a crew "save" call. No field is read; only a non-null reply counts.
 */
class EmpSendCrewStatusResponse
