/*
 * Walks an AST and builds a tree of IR structures (module, functions, ifs, if-elses, loops) whose
 * children are stack-style instructions. Instructions are emitted in post-order, so the
 * instructions for an operand come before the instruction that uses it. Two stacks drive the walk:
 * the struct stack gives the structure that new instructions attach to, and the id ref table stack
 * holds one table per scope or closure, each chained to its outer table for name lookup. Three
 * counters hand out instruction ids, id refs for declared names, and literal refs. runPass must be
 * the entry point, since it sets the context and the counters.
 */
package ir.dravinia;

import ast.ASTNode;
import ast.BinASTNode;
import ast.IfASTNode;
import ast.ScopeASTNode;
import ast.WhileASTNode;

import ir.id_refs.IdRefTable;
import ir.id_refs.IdRefTableStack;
import ir.instructions.BinOpInstr;
import ir.instructions.CallInstr;
import ir.instructions.CondJmpInstr;
import ir.instructions.ExitInstr;
import ir.instructions.IfElseBreakInstr;
import ir.instructions.InstrType;
import ir.instructions.Instruction;
import ir.instructions.JmpInstr;
import ir.instructions.LoadInstr;
import ir.instructions.LoopBreakInstr;
import ir.instructions.MakeFunInstr;
import ir.instructions.Opcode;
import ir.instructions.RetInstr;
import ir.instructions.StoreInstr;
import ir.instructions.UnOpInstr;
import ir.instructions.UncondJmpInstr;
import ir.literal_refs.LiteralRefTable;
import ir.structures.IRFunction;
import ir.structures.IRModule;
import ir.structures.IRStruct;
import ir.structures.IRStructStack;
import ir.structures.IRStructType;
import ir.structures.IfElseStmt;
import ir.structures.IfStmt;
import ir.structures.LoopStmt;
import ir.utils.ByteVect;
import ir.utils.IRContext;

import toks.TokType;

public class IRStructBuilder extends ASTPass {

    /**
     * The top is the structure that emitted instructions are added to; each struct-building visit
     * pushes its structure and pops it after its body, so nested code lands inside the right body.
     */
    private final IRStructStack structStack;
    /**
     * Each table is created with the current top as its parent, which lets getClosureIdRef find
     * names declared in outer scopes and closures.
     */
    private final IdRefTableStack idRefTableStack;

    /**
     * Last value handed out by each counter, each a 3-byte vector that runPass resets to zero; the
     * three sequences are independent, so an id ref, an instruction id and a literal ref may hold
     * equal values.
     */
    private ByteVect nextIdRef;
    private ByteVect nextInstrId;
    private ByteVect nextLitRef;

    public IRStructBuilder() {
        super();
        structStack = new IRStructStack();
        idRefTableStack = new IdRefTableStack();
    }

    /**
     * Increments before returning, so the first id ref of a run is one past zero and zero itself
     * is never handed out.
     */
    private ByteVect genIdRef() {
        nextIdRef = nextIdRef.add((byte) 1);
        return nextIdRef;
    }

    /**
     * Peeks at the id that genInstrId will return next without consuming it; for example, with the
     * counter at 4 this returns 5 and leaves it at 4, so the next emitted instruction also gets 5.
     */
    private ByteVect getNextInstrId() {
        return nextInstrId.add((byte) 1);
    }

    /**
     * increments nextInstrId to the next id and returns this id
     * @return the next valid id for an instruction
     */
    private ByteVect genInstrId() {
        nextInstrId = getNextInstrId();
        return nextInstrId;
    }

    private ByteVect genLitRef() {
        nextLitRef = nextLitRef.add((byte) 1);
        return nextLitRef;
    }

    /**
     * Sets the context and fresh counters, opens the module as the outermost structure with a root
     * table that has no parent, visits the tree, then closes the module with an exit instruction.
     */
    public IRModule runPass(ASTNode root, IRContext context) {
        this.context = context;
        final byte operandWidth = 3;
        nextIdRef = new ByteVect(operandWidth, (byte) 0);
        nextInstrId = new ByteVect(operandWidth, (byte) 0);
        nextLitRef = new ByteVect(operandWidth, (byte) 0);

        // Because the id is only peeked, the module shares it with the first instruction the walk
        // emits, or with the exit instruction if the walk emits none.
        final ByteVect moduleId = getNextInstrId();
        final IRModule module = new IRModule(moduleId, null);
        structStack.push(module);

        final IdRefTable idRefTable = new IdRefTable(null);
        idRefTableStack.push(idRefTable);

        root.accept(this);

        // The exit is appended after the whole walk, so it is always the module's final child.
        final Opcode opcode = context.getOpcodeTable().getOpcode(InstrType.EXIT);
        final ByteVect instrId = genInstrId();
        final Instruction exitInstr = new ExitInstr(instrId, opcode, module);
        module.addChild(exitInstr);

        // These pops balance the two pushes above, leaving both stacks as they were before the
        // run.
        idRefTableStack.pop();
        structStack.pop();
        return module;
    }

    /**
     * Declarations emit no instruction; they only bind the name to a fresh id ref in the innermost
     * table, where later loads, stores and calls in this scope or nested ones resolve it.
     */
    private ASTNode visitDecl(ASTNode node) {
        final String id = node.getTok().getVal();
        final IdRefTable idRefTable = idRefTableStack.peek();
        idRefTable.registerIdRef(id, genIdRef());
        return node;
    }

    /**
     * Shared by variable, constant and parameter uses; the opcode comes from the node type, and
     * the load carries both the source name and the ref found through the closure chain.
     */
    private ASTNode visitLoad(ASTNode node) {
        final Opcode opcode = context.getOpcodeTable().getOpcode(node.getNodeType());
        final String src = node.getTok().getVal();
        final ByteVect srcRef = idRefTableStack.peek().getClosureIdRef(src);
        final ByteVect instrId = genInstrId();
        final IRStruct parent = structStack.peek();
        final Instruction instr = new LoadInstr(instrId, opcode, parent, src, srcRef);
        parent.addChild(instr);
        return node;
    }

    /**
     * Runs only after the definition's children were visited, so the value's instructions come
     * before the store and the left-hand declaration has already registered the name looked up
     * here.
     */
    private ASTNode visitStore(BinASTNode binNode) {
        final Opcode opcode = context.getOpcodeTable().getOpcode(binNode.getNodeType());
        final String dest = binNode.getLeft().getTok().getVal();
        final ByteVect destRef = idRefTableStack.peek().getClosureIdRef(dest);
        final ByteVect instrId = genInstrId();
        final IRStruct parent = structStack.peek();
        final Instruction instr = new StoreInstr(instrId, opcode, parent, dest, destRef);
        parent.addChild(instr);
        return binNode;
    }

    @Override
    public ASTNode visitVarId(ASTNode node) {
        return visitLoad(node);
    }

    @Override
    public ASTNode visitConstId(ASTNode node) {
        return visitLoad(node);
    }

    @Override
    public ASTNode visitParam(ASTNode node) {
        return visitLoad(node);
    }

    @Override
    public ASTNode visitDtype(ASTNode node) {
        // Type names are resolved through the context's type ref table, not the scoped id ref
        // tables, so their refs do not depend on where they appear.
        final Opcode opcode = context.getOpcodeTable().getOpcode(node.getNodeType());
        final String dtypeId = node.getTok().getVal();
        final ByteVect dtypeRef = context.getTypeRefTable().getTypeRef(dtypeId);
        final ByteVect instrId = genInstrId();
        final IRStruct parent = structStack.peek();
        final Instruction instr = new LoadInstr(instrId, opcode, parent, dtypeId, dtypeRef);
        parent.addChild(instr);
        return node;
    }

    @Override
    public ASTNode visitVarDef(ASTNode node) {
        final BinASTNode binNode = (BinASTNode) super.visitVarDef(node);
        return visitStore(binNode);
    }

    @Override
    public ASTNode visitConstDef(ASTNode node) {
        final BinASTNode binNode = (BinASTNode) super.visitConstDef(node);
        return visitStore(binNode);
    }

    @Override
    public ASTNode visitConstDecl(ASTNode node) {
        return visitDecl(node);
    }

    @Override
    public ASTNode visitParamDecl(ASTNode node) {
        return visitDecl(node);
    }

    @Override
    public ASTNode visitVarDecl(ASTNode node) {
        return visitDecl(node);
    }

    @Override
    public ASTNode visitLiteral(ASTNode node) {
        final Opcode opcode = context.getOpcodeTable().getOpcode(node.getNodeType());
        final String litVal = node.getTok().getVal();
        final LiteralRefTable litRefTable = context.getLiteralRefTable();
        // Literals are keyed by their token text in a table held by the context, so every later
        // occurrence of the same text reuses the ref made the first time, and only new texts
        // consume genLitRef.
        ByteVect litRef = litRefTable.getLiteralRef(litVal);
        if (litRef == null) {
            litRef = genLitRef();
            litRefTable.registerLiteralRef(litVal, litRef);
        }
        final ByteVect instrId = genInstrId();
        final IRStruct parent = structStack.peek();
        final Instruction instr = new LoadInstr(instrId, opcode, parent, litVal, litRef);
        parent.addChild(instr);
        return node;
    }

    @Override
    public ASTNode visitUnOp(ASTNode node) {
        // The parent pass visits the operand first, so its instructions are already in the current
        // structure when the operator instruction is appended.
        final ASTNode unOpNode = super.visitUnOp(node);
        // by our parser contract, the token held by an un op node tells us which un op
        // instruction we need to add
        final TokType opId = unOpNode.getTok().getType();
        final Opcode opcode = context.getOpcodeTable().getOpcode(opId);
        final ByteVect instrId = genInstrId();
        final IRStruct parent = structStack.peek();
        final Instruction instr = new UnOpInstr(instrId, opcode, parent);
        parent.addChild(instr);
        return unOpNode;
    }

    @Override
    public ASTNode visitBinOp(ASTNode node) {
        final ASTNode binOpNode = super.visitBinOp(node);
        // by our parser contract, the token held by a bin op node tells us which bin op
        // instruction we need to add
        final TokType opId = binOpNode.getTok().getType();
        final Opcode opcode = context.getOpcodeTable().getOpcode(opId);
        final ByteVect instrId = genInstrId();
        final IRStruct parent = structStack.peek();
        final Instruction instr = new BinOpInstr(instrId, opcode, parent);
        parent.addChild(instr);
        return binOpNode;
    }

    @Override
    public ASTNode visitFunCall(ASTNode node) {
        // Arguments are emitted before the call; resolving a function name yields the id that
        // visitFunDef registered for it, which is the function's own id.
        final ASTNode funCallNode = super.visitFunCall(node);
        final String target = funCallNode.getTok().getVal();
        final ByteVect targetId = idRefTableStack.peek().getClosureIdRef(target);
        final Opcode opcode = context.getOpcodeTable().getOpcode(InstrType.CALL);
        final ByteVect instrId = genInstrId();
        final IRStruct parent = structStack.peek();
        final Instruction instr = new CallInstr(instrId, opcode, parent, target, targetId);
        parent.addChild(instr);
        return funCallNode;
    }

    @Override
    public ASTNode visitFunDef(ASTNode node) {
        final IRStruct parent = structStack.peek();
        // The function structure, its MakeFunInstr and the name binding all use this one id, so a
        // call targets the id of the function's first instruction.
        final ByteVect funId = genInstrId();
        final IRFunction function = new IRFunction(funId, parent);
        parent.addChild(function);

        structStack.push(function);
        final String funName = node.getTok().getVal();
        final IdRefTable topIdRefTable = idRefTableStack.peek();
        // The name goes into the enclosing table before the new closure is pushed, so it is
        // visible to code after the definition and, through the parent link, inside the body
        // itself.
        topIdRefTable.registerIdRef(funName, funId);
        // function definitions enter a new closure with the old one as its parent
        final IdRefTable newIdRefTable = new IdRefTable(topIdRefTable);

        final Opcode opcode = context.getOpcodeTable().getOpcode(InstrType.MAKE_FUN);
        final Instruction instr = new MakeFunInstr(funId, opcode, function, funName);
        function.addChild(instr);

        // Parameters and body declarations go into this new table; both stacks are popped after
        // the body so following code attaches to the outer structure and scope again.
        idRefTableStack.push(newIdRefTable);

        final ASTNode funDefNode = super.visitFunDef(node);

        idRefTableStack.pop();
        structStack.pop();
        return funDefNode;
    }

    @Override
    public ASTNode visitRet(ASTNode node) {
        final ASTNode retNode = super.visitRet(node);

        final Opcode opcode = context.getOpcodeTable().getOpcode(InstrType.RET);
        final ByteVect instrId = genInstrId();
        final IRStruct parent = structStack.peek();
        final Instruction instr = new RetInstr(instrId, opcode, parent);
        parent.addChild(instr);
        return retNode;
    }

    @Override
    public ASTNode visitBreak(ASTNode node) {
        final Opcode opcode = context.getOpcodeTable().getOpcode(InstrType.LOOP_BREAK);
        final ByteVect instrId = genInstrId();
        final IRStruct parent = structStack.peek();
        // The target stays null here and is resolved in a later pass.
        final Instruction instr = new LoopBreakInstr(instrId, opcode, parent, null);
        parent.addChild(instr);
        return node;
    }

    @Override
    public ASTNode visitCont(ASTNode node) {
        final Opcode opcode = context.getOpcodeTable().getOpcode(InstrType.UNCOND_JMP);
        final ByteVect instrId = genInstrId();
        // Climbs from the current structure to the innermost loop and jumps to that loop's id,
        // which is the id of its first condition instruction, so continue re-tests the condition;
        // the jump itself is added to the current structure, not to the loop.
        IRStruct tmpStruct = structStack.peek();
        while (tmpStruct.getStructType() != IRStructType.LOOP) tmpStruct = (IRStruct) tmpStruct.getParent();
        final ByteVect loopStmtId = tmpStruct.getId();
        final Instruction instr = new UncondJmpInstr(instrId, opcode, structStack.peek(), loopStmtId);
        structStack.peek().addChild(instr);
        return node;
    }

    @Override
    public ASTNode visitScope(ASTNode node) {
        // Scopes only get a new id ref table; no IR structure is pushed, so a block's instructions
        // go straight into the enclosing structure.
        final IdRefTable topIdRefTable = idRefTableStack.peek();
        // an easy way to create a new scope is just to create a new closure with its parent
        // set to refer to the current one
        final IdRefTable newIdRefTable = new IdRefTable(topIdRefTable);
        idRefTableStack.push(newIdRefTable);
        final ASTNode scopeNode = super.visitScope(node);
        idRefTableStack.pop();
        return scopeNode;
    }

    @Override
    public ASTNode visitIfElse(ASTNode node) {
        final IRStruct parent = structStack.peek();
        // The id is only peeked; the first nested if peeks the same value, so the if-else, its
        // first if and that if's first condition instruction share one id.
        final ByteVect ifElseStmtId = getNextInstrId();
        final IfElseStmt ifElseStmt = new IfElseStmt(ifElseStmtId, parent);
        parent.addChild(ifElseStmt);
        structStack.push(ifElseStmt);
        final ASTNode ifElseNode = super.visitIfElse(node);
        structStack.pop();
        return ifElseNode;
    }

    @Override
    public ASTNode visitIf(ASTNode node) {
        final IRStruct parent = structStack.peek();
        final ByteVect ifStmtId = getNextInstrId();
        final IfStmt ifStmt = new IfStmt(ifStmtId, parent);
        parent.addChild(ifStmt);
        structStack.push(ifStmt);
        IfASTNode ifNode = (IfASTNode) node;
        // Order is condition instructions, a conditional jump with no target yet, the body, then
        // an if-else break with no target yet; both targets are resolved by a later pass.
        ASTNode condNode = ifNode.getCondNode().accept(this);
        ifNode.setCondNode(condNode);

        Opcode opcode = context.getOpcodeTable().getOpcode(InstrType.COND_JMP);
        ByteVect instrId = genInstrId();
        JmpInstr jmpInstr = new CondJmpInstr(instrId, opcode, ifStmt, null);
        ifStmt.addChild(jmpInstr);

        ScopeASTNode bodyNode = (ScopeASTNode) ifNode.getBodyNode().accept(this);
        ifNode.setBodyNode(bodyNode);

        opcode = context.getOpcodeTable().getOpcode(InstrType.IF_ELSE_BREAK);
        instrId = genInstrId();
        jmpInstr = new IfElseBreakInstr(instrId, opcode, ifStmt, null);
        ifStmt.addChild(jmpInstr);

        structStack.pop();
        return ifNode;
    }

    @Override
    public ASTNode visitWhile(ASTNode node) {
        final IRStruct parent = structStack.peek();
        // Peeked like the if ids, so the loop id equals its first condition instruction's id, and
        // the closing jump back to it re-evaluates the condition each iteration.
        final ByteVect loopStmtId = getNextInstrId();
        final LoopStmt loopStmt = new LoopStmt(loopStmtId, parent);
        parent.addChild(loopStmt);
        structStack.push(loopStmt);
        WhileASTNode whileNode = (WhileASTNode) node;
        ASTNode condNode = whileNode.getCondNode().accept(this);
        whileNode.setCondNode(condNode);

        Opcode opcode = context.getOpcodeTable().getOpcode(InstrType.COND_JMP);
        ByteVect instrId = genInstrId();
        JmpInstr jmpInstr = new CondJmpInstr(instrId, opcode, loopStmt, null);
        loopStmt.addChild(jmpInstr);

        ScopeASTNode bodyNode = (ScopeASTNode) whileNode.getBodyNode().accept(this);
        whileNode.setBodyNode(bodyNode);

        opcode = context.getOpcodeTable().getOpcode(InstrType.UNCOND_JMP);
        instrId = genInstrId();
        jmpInstr = new UncondJmpInstr(instrId, opcode, loopStmt, loopStmtId);
        loopStmt.addChild(jmpInstr);
        structStack.pop();
        return whileNode;
    }

}
