${title}
package ${controllerPackage};

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

import ${entityPackage}.${className};
import ${servicePackage}.${className}Service;

/**
 * ${tablecomment} Controller
 *
 * @author ${author}
 * @version ${version}
 */
@Controller
@RequestMapping("/${viewPackage?replace(".", "/")}")
public class ${className}Controller {

    @Autowired
    private ${className}Service ${classObjectName}Service;

    /** 列表页面 */
    @RequestMapping("list")
    public String list() {
        return "${viewPackage?replace(".", "/")}/${classMiniName}_list";
    }

    /** 列表数据，非空属性为查询条件 */
    @RequestMapping("listData")
    @ResponseBody
    public List<${className}> listData(${className} ${classObjectName}) {
        return ${classObjectName}Service.selectList(${classObjectName});
    }

    /** 编辑页面 */
    @RequestMapping("edit")
    public String edit() {
        return "${viewPackage?replace(".", "/")}/${classMiniName}_update";
    }

    /** 保存：没有可更新的记录时新增 */
    @RequestMapping("save")
    @ResponseBody
    public int save(${className} ${classObjectName}) {
        int count = ${classObjectName}Service.update(${classObjectName});
        return count > 0 ? count : ${classObjectName}Service.insert(${classObjectName});
    }

    @RequestMapping("delete")
    @ResponseBody
    public int delete(${className} ${classObjectName}) {
        return ${classObjectName}Service.delete(${classObjectName});
    }
}
