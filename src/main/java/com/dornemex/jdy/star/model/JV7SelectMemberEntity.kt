/*
 * Serializable record of a member selection: chosen employee and department id lists plus display
 * strings, all null until set.
 */
package com.dornemex.jdy.star.model

import java.io.Serializable
import java.util.ArrayList

class JV7SelectMemberEntity : Serializable {
    var empids //选择的员工id集合
            : ArrayList<String>? = null
    var deptids //选择的部门id结合
            : ArrayList<String>? = null
    var dept //选择的部门
            : String? = null
    var empName: String? = null //选择的员工名称
    var names //选择的员工昵称
            : String? = null
}
