package com.dornemex.jdy.star.model.home

/**
 * All four values must be given at construction and are non-null strings.
 */
class HomeTodoEntity(var name: String, var number: String, var type: String, var urlType: String) {
}
