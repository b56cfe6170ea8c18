package com.google.home.google

// Opt-in markers that the device type factories opt into (@OptIn); nothing else names them.

@RequiresOptIn annotation class CanIssueEvent

@RequiresOptIn annotation class RequiresTrait

@RequiresOptIn annotation class SupportedTrait
