package com.dornemex.jdy.star.model.home

import java.io.Serializable

/**
 * 应用的分组
 */
class KAppEntityGroup(var data: MutableList<AppEntity> = mutableListOf()) : Serializable
