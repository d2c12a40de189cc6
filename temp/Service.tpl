${title}
package ${servicePackage};

import java.util.List;

import ${entityPackage}.${className};

/**
 * ${tablecomment} Service
 *
 * @author ${author}
 * @version ${version}
 */
public interface ${className}Service {

    int insert(${className} ${classObjectName});

    int update(${className} ${classObjectName});

    int delete(${className} ${classObjectName});

    ${className} selectByKey(${className} ${classObjectName});

    List<${className}> selectList(${className} ${classObjectName});
}
