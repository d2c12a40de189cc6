${title}
package ${entityPackage};

/**
 * ${tablecomment}
 *
 * @author ${author}
 * @version ${version}
 */
public class ${className} {
<#list records as r>

    /** ${r.comment} */
    private ${r.type} ${r.propertyName};
</#list>
<#list records as r>

    public ${r.type} get${r.upperPropertyName}() {
        return ${r.propertyName};
    }

    public void set${r.upperPropertyName}(${r.type} ${r.propertyName}) {
        this.${r.propertyName} = ${r.propertyName};
    }
</#list>
}
