${title}
package ${serviceImplPackage};

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ${entityPackage}.${className};
import ${mapperInterfacePackage}.${className}Mapper;
import ${servicePackage}.${className}Service;

/**
 * ${tablecomment} Service 实现
 *
 * @author ${author}
 * @version ${version}
 */
@Service
public class ${className}ServiceImpl implements ${className}Service {

    @Autowired
    private ${className}Mapper ${classObjectName}Mapper;

    public int insert(${className} ${classObjectName}) {
        return ${classObjectName}Mapper.insert(${classObjectName});
    }

    public int update(${className} ${classObjectName}) {
        return ${classObjectName}Mapper.update(${classObjectName});
    }

    public int delete(${className} ${classObjectName}) {
        return ${classObjectName}Mapper.delete(${classObjectName});
    }

    public ${className} selectByKey(${className} ${classObjectName}) {
        return ${classObjectName}Mapper.selectByKey(${classObjectName});
    }

    public List<${className}> selectList(${className} ${classObjectName}) {
        return ${classObjectName}Mapper.selectList(${classObjectName});
    }
}
